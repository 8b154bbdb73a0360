/*
 * Sends profile changes and feedback to the settings service. uploadMultipartBody turns a drawable
 * resource into a PNG upload part, and uoloadIcon uploads it. uoloadIcon then reads "pic" from the
 * JSON reply and hands any non-empty value to reviseUser as the new picture. reviseUser posts the
 * server's returned user to userLiveData for the presenter to observe. feedBack wraps the text in
 * a JSON body and shows a success message when the request succeeds.
 */
package com.zalmelin.lipstick.ui.setting.mvp

import android.app.Application
import android.arch.lifecycle.MutableLiveData
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.zalmelin.common.base.mvp.BaseModel
import com.zalmelin.common.http.retrofit.RetrofitManager
import com.zalmelin.common.model.User
import com.zalmelin.lipstick.api.SettingService
import com.zalmelin.lipstick.download.subscribeShowError
import com.zalmelin.lipstick.download.subscribeWithErrorCallback
import com.zalmelin.lipstick.model.UserInfo
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.json.JSONObject
import java.io.ByteArrayOutputStream

class UserInfoViewModel(application: Application) : BaseModel(application) {
    var picLiveData = MutableLiveData<String>()
    var userLiveData = MutableLiveData<User>()

    // Uploads the image, then saves the returned picture address on the user.
    fun uoloadIcon(reId: Int, resou: Resources) {
        val api = RetrofitManager.create(SettingService::class.java)
        api.uploadIcon(uploadMultipartBody(reId, resou))
                .subscribeWithErrorCallback(this, {
                    // optString gives an empty string, not null, when "pic" is absent, so the
                    // isNotEmpty test below is what separates success from failure.
                    val pic = JSONObject(it.string()).optString("pic")
                    pic?.let {
                        if (pic.isNotEmpty()){
                            // Only the second field is set; the other two go as null.
                            reviseUser(UserInfo(null, pic, null))
                        }else{
                            showErrorMessage("图片上传失败")
                        }
                    }
                }, {
                    showErrorMessage("图片上传失败")
                })
    }

    fun reviseUser(userInfo: UserInfo) {
        val api = RetrofitManager.create(SettingService::class.java)
        api.reviseUser(userInfo)
                .subscribeShowError(this, true, {
                    // postValue may be called from any thread; when several posts arrive quickly,
                    // observers may see only the last value.
                    userLiveData.postValue(it)
                })
    }

    fun feedBack(content: String) {
        val json = JSONObject()
                .put("content", content)
                .toString()
        val requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json)
        val api = RetrofitManager.create(SettingService::class.java)
        api.feedBack(requestBody)
                .subscribeShowError(this, showError = true, onSuccess = {
                    showSuccessMessage("已提交反馈")
                })
    }

    fun uploadMultipartBody(reId: Int, resou: Resources): MultipartBody.Part {
        // reId must name a decodable bitmap (the avatar picker's drawables). Otherwise
        // decodeResource returns null and the compress call below has nothing to work on.
        val bitmap = BitmapFactory.decodeResource(resou, reId)
        val byteArrayOutputStream = ByteArrayOutputStream()
        // PNG is lossless, so the quality argument of 100 has no effect on the output.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream)
        val requestBody = RequestBody.create(MediaType.parse("application/octet-stream"), byteArrayOutputStream.toByteArray())
        // Every upload uses the same form field and file name, whatever the resource was.
        return MultipartBody.Part.createFormData("pic", "1.png",
                requestBody)
    }
}
