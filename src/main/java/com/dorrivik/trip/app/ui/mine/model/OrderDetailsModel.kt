/*
 * Adds no members of its own; everything is inherited from BaseModel.
 */
package com.dorrivik.trip.app.ui.mine.model

import com.dorrivik.trip.app.base.BaseModel

class OrderDetailsModel : BaseModel()
