package com.zalmelin.common.base.mvp

class BaseActionEvent(action: Int) : BaseEvent(action) {

    override var message:String? = null

    /**
     * BasePresenter maps these codes to view calls. Codes 0x04 to 0x07 all show the message
     * (failed and success through IView's showFaildMessage and showSuccessMessage).
     */
    companion object ActionCodes{

        const val ACTION_SHOW_LOADING_DIALOG = 0X01

        const val ACTION_DISMISS_LOADING_DIALOG = 0X02

        const val ACTION_SHOW_EMPTY = 0X03

        const val ACTION_SHOW_FAILED_MESSAGE = 0X04

        const val ACTION_SHOW_MESSAGE = 0X05

        const val ACTION_SHOW_SUCCESS_MESSAGE = 0X06

        const val ACTION_SHOW_NO_NET = 0X07

        const val ACTION_SHOW_RETRY = 0x08

        const val ACTION_NO_MORE = 0x09

    }
}
