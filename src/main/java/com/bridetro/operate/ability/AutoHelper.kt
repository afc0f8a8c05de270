/*
 * Keeps the automatic task mode in memory and the task settings in PreferenceUtils. Each Int
 * setting is delegated to an IntSetting that reads its key on every get, with the matching def_
 * constant as fallback, and writes it on every set, so nothing is cached here. autoMode is a plain
 * field, so it is AutoTaskType.NULL after each process start, and stopTask puts it back there.
 */
package com.bridetro.operate.ability

import com.bridetro.operate.data.AutoTaskType
import com.sollerel.util.PreferenceUtils
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * State of the automatic add-group and share tasks, and their settings, which are kept across
 * starts.
 */
object AutoHelper {

    /**
     * Storage keys; changing one leaves the value saved under the old key unread.
     */
    private const val SP_KEY_ADD_GROUP_PERIOD = "key_sp_add_group_period"
    private const val SP_KEY_ADD_GROUP_INTERVAL = "key_sp_add_group_interval"
    private const val SP_KEY_SHARE_MSG_PERIOD = "key_sp_share_msg_period"
    private const val SP_KEY_SHARE_MSG_INTERVAL = "key_sp_share_msg_interval"
    private const val SP_KEY_SHARE_MSG_LOOP = "key_sp_share_msg_loop"
    private const val SP_KEY_WECHAT_ID = "key_sp_wechat_id"
    private const val SP_KEY_WECHAT_GROUP_SET = "key_sp_wechat_group_set"

    /**
     * Fallbacks passed to PreferenceUtils.getInt; for example addGroupPeriod passes 5 along with
     * key_sp_add_group_period.
     */
    const val def_add_group_period = 5
    const val def_add_group_interval = 30
    const val def_share_msg_period = 5
    const val def_share_msg_interval = 30
    const val def_share_msg_loop = 1

    var autoMode: AutoTaskType = AutoTaskType.NULL

    fun stopTask() {
        autoMode = AutoTaskType.NULL
    }

    var addGroupPeriod by IntSetting(SP_KEY_ADD_GROUP_PERIOD, def_add_group_period)
    var addGroupInterval by IntSetting(SP_KEY_ADD_GROUP_INTERVAL, def_add_group_interval)
    var shareMsgPeriod by IntSetting(SP_KEY_SHARE_MSG_PERIOD, def_share_msg_period)
    var shareMsgInterval by IntSetting(SP_KEY_SHARE_MSG_INTERVAL, def_share_msg_interval)
    var shareMsgLoop by IntSetting(SP_KEY_SHARE_MSG_LOOP, def_share_msg_loop)

    /**
     * The chat account and its groups, as last read from the chat app.
     */
    val wechatId: String?
        get() = PreferenceUtils.getString(SP_KEY_WECHAT_ID)

    /**
     * Assigning null writes an empty set, so the key is written either way.
     */
    var wechatGroupSet: Set<String>?
        get() = PreferenceUtils.getSet(SP_KEY_WECHAT_GROUP_SET)
        set(value) = PreferenceUtils.putSet(SP_KEY_WECHAT_GROUP_SET, value ?: emptySet())

    /**
     * A task setting kept through PreferenceUtils, read back on the next start.
     */
    private class IntSetting(private val key: String, private val default: Int) : ReadWriteProperty<Any?, Int> {
        // thisRef and property are unused and only the key picks the stored value, so two
        // properties given one key would share it.
        override fun getValue(thisRef: Any?, property: KProperty<*>): Int = PreferenceUtils.getInt(key, default)
        override fun setValue(thisRef: Any?, property: KProperty<*>, value: Int) = PreferenceUtils.putInt(key, value)
    }
}
