/*
 * Caches a fetched user in the shared UserUtils instance, then announces the change on the default
 * EventBus.
 */
package com.zalmelin.lipstick.ui.main

import com.zalmelin.common.base.event.UserUpdateEvent
import com.zalmelin.common.model.User
import com.zalmelin.common.util.UserUtils
import org.greenrobot.eventbus.EventBus

internal object MainViewModelUserHandler : (User) -> Unit {
	override fun invoke(it: User) {

		UserUtils.getInstance().user = it

		// Posted after caching, so subscribers reading UserUtils see the new user.
		EventBus.getDefault().post(UserUpdateEvent())
	}
}
