/*
 * Describes a dialing prefix together with a country name and a flag emoji. It also builds the
 * fixed list of common prefixes, whose names come localized from StringResources for the given
 * context and language type.
 */
package com.ixvera.globalchat.data.model

import localization.StringResources
import android.content.Context
import com.ixvera.globalchat.R

/**
 * 国家区号数据类
 */
data class AreaCode(
    val code: String,       // 区号，如 "+86"
    val countryName: String, // 国家名称
    val flag: String = "",   // 国旗emoji
) {
    /**
     * The list is rebuilt on each call, so names follow the languageType passed in. Its order is
     * fixed with +86 first, and two entries share +7, so the code alone does not identify an
     * entry.
     */
    companion object {
        /**
         * Matches the code of the first default entry.
         */
        const val DEFAULT_CODE = "+86"

        /**
         * 默认常用区号列表
         */
        fun getDefaultAreaCodes(context: Context, languageType: Int): List<AreaCode> = listOf(
            AreaCode("+86", StringResources.getString(context, R.string.common_country_cn, languageType),"🇨🇳"),
            AreaCode("+7", StringResources.getString(context, R.string.common_country_kz, languageType),"🇰🇿"),
            AreaCode("+7", StringResources.getString(context, R.string.common_country_ru, languageType),"🇷🇺"),
            AreaCode("+998", StringResources.getString(context, R.string.common_country_uz, languageType),"🇺🇿"),
            AreaCode("+996", StringResources.getString(context, R.string.common_country_kg, languageType),"🇰🇬"),
            AreaCode("+992", StringResources.getString(context, R.string.common_country_tj, languageType),"🇹🇯"),
            AreaCode("+993", StringResources.getString(context, R.string.common_country_tm, languageType),"🇹🇲"),
            AreaCode("+852", StringResources.getString(context, R.string.common_country_hk, languageType),"🇭🇰"),
            AreaCode("+853", StringResources.getString(context, R.string.common_country_mo, languageType),"🇲🇴"),
            AreaCode("+886", StringResources.getString(context, R.string.common_country_tw, languageType),"🇨🇳"),
        )
    }
}
