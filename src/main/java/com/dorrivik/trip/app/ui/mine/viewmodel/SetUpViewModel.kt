/*
 * Empty view model that adds nothing to what BaseViewModel supplies.
 */
package com.dorrivik.trip.app.ui.mine.viewmodel

import com.dorrivik.trip.app.base.BaseViewModel

class SetUpViewModel : BaseViewModel() {

}
