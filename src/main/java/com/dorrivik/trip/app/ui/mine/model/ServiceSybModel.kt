/*
 * Wraps one ServiceModel as the dataObject of a BaseModel response.
 */
package com.dorrivik.trip.app.ui.mine.model

import com.dorrivik.trip.app.base.BaseModel

class ServiceSybModel :BaseModel(){

    var dataObject: ServiceModel = ServiceModel()

}
