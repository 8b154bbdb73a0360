package com.zalmelin.lipstick.ui.search

import com.zalmelin.common.base.mvp.BaseModel
import com.zalmelin.common.base.mvp.BasePresenter
import com.zalmelin.common.base.mvp.IView

/**
 * SearchActivity's presenter; the screen's work is done by its two fragments.
 */
class SearchPresenter : BasePresenter<BaseModel, IView>()
