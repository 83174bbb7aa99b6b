package app.attendance.tips

import android.util.Base64
import app.api.endpoint.FormQueryHelper
import app.ext.unwrapData
import com.norvivex.slm.bean.LowCodeFixedApplicationInfo
import com.norvivex.slm.ui.main.MainViewModel
import com.tencent.mmkv.MMKV
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.ObjectOutputStream

suspend fun MainViewModel.saveLowCodeInfo() {
    val result = apiRepository.getLowCodeFixedApplicationInfo()
    val applicationList = unwrapData(result)
    val fixedApplicationInfo = LowCodeFixedApplicationInfo(applicationList)
    FormQueryHelper.cachedAppInfo = fixedApplicationInfo
    try {
        val baos = ByteArrayOutputStream()
        val oos = ObjectOutputStream(baos)
        oos.writeObject(fixedApplicationInfo)
        val data = Base64.encode(baos.toByteArray(), Base64.DEFAULT)
        val cachedAppInfoKey = LowCodeFixedApplicationInfo::class.java.simpleName
        val kvStore = MMKV.defaultMMKV()
        kvStore?.encode(cachedAppInfoKey, String(data))
    } catch (e: IOException) {
        e.printStackTrace()
    }
}
