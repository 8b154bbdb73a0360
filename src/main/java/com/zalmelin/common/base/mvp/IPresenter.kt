/*
 * Presenter lifecycle: one start hook and one destroy hook.
 */
package com.zalmelin.common.base.mvp

interface IPresenter {

    fun onStart()

    fun onDestroy()
}
