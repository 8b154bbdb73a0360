/*
 * Copies the "title" and "id" intent extras into a MoreActivity passed to inject.
 */
package com.zalmelin.lipstick.ui.more

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `MoreActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val target = `object` as MoreActivity
        target.title = target.getIntent().getStringExtra("title")
        // If there is no "id" extra, the current value is kept, which is 0 by default.
        target.id = target.getIntent().getIntExtra("id", target.id)

    }
}
