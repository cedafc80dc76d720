/*
 * Wraps a boolean in a UserSetting whose key is always MARKETING_CONSENT.
 */
package api.converter

import proto.api.UserSettingOuterClass.UserSetting

class UserSettingConverter {

    fun convert(
        value: Boolean
    ): UserSetting = UserSetting.newBuilder()
        .setKey(UserSetting.SettingKey.MARKETING_CONSENT)
        .setBoolValue(value)
        .build()
}
