/*
 * Checks the payObj module under Robolectric. Each test builds a real Activity, registers one fake
 * package with the shadow package manager, and gives the module a UniSDKInstance over that
 * activity. It then calls a module method and compares either the callback results or the Intent
 * that was started.
 */
package com.example.lstpay

import android.app.Activity
import android.content.pm.PackageInfo
import com.alibaba.fastjson.JSONObject
import io.dcloud.feature.uniapp.UniSDKInstance
import io.dcloud.feature.uniapp.bridge.UniJSCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PayObjTest {
    private lateinit var activity: Activity
    private val module = payObj()
    private val results = ArrayList<Any?>()
    /**
     * Every callback call appends its argument, so the assertions check both the order and the
     * number of replies.
     */
    private val callback = UniJSCallback { results.add(it) }

    @Before
    fun setUp() {
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Only "com.example.installed" is known to the package manager, so any other name counts
        // as not installed.
        shadowOf(activity.packageManager).installPackage(PackageInfo().apply { packageName = "com.example.installed" })
        module.mUniSDKInstance = UniSDKInstance(activity)
    }

    @Test
    fun testAddGivesSuccessAndSum() {
        module.testAdd(JSONObject(), callback)
        // A null callback must be skipped without an error; the single expected entry shows this
        // call adds nothing to results.
        module.testAdd(JSONObject(), null)
        assertEquals(listOf(JSONObject(mapOf("code" to "success", "sum" to 18))), results)
    }

    @Test
    fun isPackageInstalledAsksThePackageManager() {
        assertTrue(module.isPackageInstalled("com.example.installed"))
        assertFalse(module.isPackageInstalled("com.example.unknown"))
        // With no instance the module has no context to ask, and it is expected to answer false
        // rather than throw.
        module.mUniSDKInstance = null
        assertFalse(module.isPackageInstalled("com.example.installed"))
    }

    @Test
    fun checkAppInstalledReportsBothCases() {
        module.checkAppInstalled("com.example.installed", callback)
        module.checkAppInstalled("com.example.unknown", callback)
        assertEquals(listOf(JSONObject(mapOf("installed" to true)), JSONObject(mapOf("installed" to false))), results)
    }

    @Test
    fun payAliPayMiniProHandsTheRequestOn() {
        module.payAliPayMiniPro("{\"orderId\":\"42\"}")
        val intent = shadowOf(activity).nextStartedActivity
        // "02" is the channel that payObj chooses; the order JSON reaches payData unchanged.
        assertEquals("02", intent.getStringExtra("payChannel"))
        assertEquals("{\"orderId\":\"42\"}", intent.getStringExtra("payData"))
    }
}
