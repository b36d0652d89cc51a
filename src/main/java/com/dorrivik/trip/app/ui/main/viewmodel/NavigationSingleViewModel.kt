/*
 * Declares a view model that adds nothing to BaseViewModel.
 */
package com.dorrivik.trip.app.ui.main.viewmodel

import com.dorrivik.trip.app.base.BaseViewModel

class NavigationSingleViewModel : BaseViewModel()
