/*
 * Shows a red packet dialog whose money and coin texts use a font loaded from the app assets. The
 * close view dismisses it.
 */
package com.zalmelin.lipstick.widget.dialog

import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.zalmelin.common.widget.dialog.BaseDialogFragment
import com.zalmelin.lipstick.R
import com.zalmelin.lipstick.config.AppConfig

class RedPacketDialog : BaseDialogFragment() {
    override fun getLayoutRes(): Int {
        return R.layout.dialog_red_packet_layout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val moneyTv = view.findViewById<TextView>(R.id.money)
        val coinTv = view.findViewById<TextView>(R.id.coin)
        view.findViewById<View>(R.id.close).setOnClickListener {
            dismiss()
        }
        // Both text views share the same Typeface, which is loaded from the asset path in
        // AppConfig.
        val face = Typeface.createFromAsset(context?.assets, AppConfig.TEXT_FONTS)
        moneyTv.typeface = face
        coinTv.typeface = face
    }
}
