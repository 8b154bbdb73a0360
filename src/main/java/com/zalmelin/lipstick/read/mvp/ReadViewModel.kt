package com.zalmelin.lipstick.read.mvp

import android.app.Application
import com.zalmelin.common.base.mvp.BaseModel

/**
 * The reading screen's model: the presenter fetches through the repository itself.
 */
class ReadViewModel(application: Application) : BaseModel(application)
