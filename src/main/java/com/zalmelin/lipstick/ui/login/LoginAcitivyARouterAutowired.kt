package com.zalmelin.lipstick.ui.login

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `LoginAcitivy$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null;

  @Override
  override fun inject(target: Any?) {
      serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
      val substitute = target as LoginAcitivy;
      // Copies the "type" extra from the launching Intent into the activity's field; without one
      // the field keeps its default.
      substitute.type = target.getIntent().getStringExtra("type") ?: substitute.type
  }
}
