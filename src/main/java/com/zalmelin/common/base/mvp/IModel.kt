/*
 * An Android view model base that also carries the IViewModelAction contract.
 */
package com.zalmelin.common.base.mvp

import android.app.Application
import android.arch.lifecycle.AndroidViewModel

abstract class IModel(application: Application) : AndroidViewModel(application),IViewModelAction
