/*
 * Wraps a single MineModel in dataObject, non-null by default.
 */
package com.dorrivik.trip.app.ui.mine.model

class MyModel {

    var dataObject: MineModel = MineModel()/*信息*/

}
