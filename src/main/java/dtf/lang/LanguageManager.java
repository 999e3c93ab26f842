/*
 * Downloads, caches and serves localized UI strings. Each string type from the R.array.type_list
 * resource has a JSON file per language in cacheDir/dtf/lang, named
 * DTF_<typeKey>_<LANG>_<version>.json. updateLanguages and preloadLanguages start background
 * downloads through downloadLanguage. getLocalizedString loads the cached files once into the
 * shared strings map, keyed by type prefix. When a key is not in the map, it falls back to an
 * Android string resource resolved in the customer language. The public static fields hold this
 * shared state between calls, so a later call sees whatever an earlier one stored.
 */
package dtf.lang;

import app.text.CoroutineUtils;

import files.FileUtil;
import tasks.PageTimer;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.Pair;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.ixvera.globalchat.R;
import com.veldavan.face.ToygerConfig;
import com.veldavan.face.config.AndroidClientConfig;
import com.veldavan.face.config.AndroidDocConfig;
import com.veldavan.face.config.Coll;
import com.veldavan.face.log.RecordService;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class LanguageManager {
    /**
     * Cached result of getLanguageList; set once, even to an empty list.
     */
    public static List<String> languageTypes = null;
    /**
     * Language accepted by applyLanguageConfig; stays empty unless one of the allowed codes was
     * passed.
     */
    public static String appLanguage = "";
    /**
     * Flattened strings from all type files, keyed "<type>_<key>"; null until the first
     * getLocalizedString call with a non-empty key.
     */
    public static HashMap strings;
    /**
     * Checked before strings by getStringOrOverride; it is only read here.
     */
    public static HashMap overrides;
    /**
     * Resources rebuilt for the customer locale; stays null when creating them fails, so the
     * attempt repeats on the next lookup.
     */
    public static Resources resources;
    /**
     * Set once the customer language is missing or equals the device default language, after which
     * lookups use the context's own resources.
     */
    public static boolean useDefaultResources;

    /**
     * Only a non-empty String under the languageFromApp key is considered. Every such value is
     * logged with acceptConfig 1 or 0, but only the seven listed codes are stored. For example
     * "zh-TW" is accepted, while "fr" is logged as "0" and ignored.
     */
    public static void applyLanguageConfig(String caller, Map params) {
        if (params != null && params.containsKey("ext_params_key_languageFromApp")) {
            Object languageParam = params.get("ext_params_key_languageFromApp");
            if (languageParam instanceof String) {
                boolean allowed;
                String language = (String)languageParam;
                if (!TextUtils.isEmpty(language)) {
                    allowed = true;
                    // Exact, case-sensitive matches only, so "EN" or "zh-cn" are rejected.
                    if (!("en".equals(language) || "in".equals(language) || "ja".equals(language) || "ko".equals(language) || "zh-CN".equals(language))) {
                        allowed = "zh-HK".equals(language) || "zh-TW".equals(language);
                    }
                    RecordService.getInstance().recordEvent(4, "zimLan", "status", "init", "caller", caller, "acceptConfig", allowed ? "1" : "0", "value", language);
                    if (allowed) {
                        appLanguage = language;
                        ToygerConfig.getInstance().setCustomerLan(language);
                    }
                }
            }
        }
    }

    /**
     * Does nothing if a matching file is already cached or context is null. Otherwise it writes
     * DTF_<typeKey>_<TYPE>_<version>.json, with the URL built from the download_url resource
     * format as (lowercase typeKey, type). The download runs asynchronously. A failure sets the
     * "<typeKey>_<type>" download flag to true, which preloadLanguages reads as a request to
     * retry. A success clears that flag and removes older versions of the same language.
     */
    public static void downloadLanguage(final Context context, String version, final String type, final String typeKey) {
        // "v000000" stands for an unknown version; the real one is read from the downloaded file
        final String targetVersion = CoroutineUtils.isBlankString(version) ? "v000000" : version;
        if (!LanguageManager.hasLanguageFile(context, targetVersion, type, typeKey) && context != null) {
            String urlFormat = ResourceHelper.getStringResource(context, R.string.dtf_multi_lan_download_url);
            // Without a configured URL format no download is possible, so the method quietly
            // returns.
            if (TextUtils.isEmpty((CharSequence)urlFormat)) {
                return;
            }
            final String fileName = "DTF_" + typeKey + "_" + type.toUpperCase() + "_" + targetVersion + ".json";
            final String downloadUrl = String.format(urlFormat, typeKey.toLowerCase(), type);
            File languageDir = new File(context.getCacheDir() + "/dtf/lang/");
            if (!languageDir.exists()) {
                languageDir.mkdirs();
            }
            final File targetFile = new File(languageDir.getAbsolutePath(), fileName);
            try {
                PageTimer.runAsync(new Runnable() {

                    @Override
                    public final void run() {
                        Pair result = LanguageDownloader.download(downloadUrl, context.getCacheDir() + "/dtf/lang/", fileName, null, 0);
                        boolean success = result != null && result.first != null;
                        if (!success) {
                            ClientSettings.setDownloadFlag(typeKey + "_" + type, true);
                            RecordService.getInstance().recordEvent(4, "MultiLanException", "downloadErrMsg", downloadUrl);
                            return;
                        }
                        // The file was saved under the placeholder version, so its real version is
                        // read from the JSON "version" field and the file is renamed to carry it.
                        if ("v000000".equals(targetVersion)) {
                            String realVersion;
                            try {
                                JSONObject object = LanguageManager.readJsonFile(targetFile);
                                if (object.containsKey("version")) {
                                    realVersion = object.getString("version");
                                    if (!targetFile.renameTo(new File(targetFile.getAbsolutePath().replace("v000000", realVersion)))) {
                                        // A failed rename leaves the file under the placeholder
                                        // name, and old versions are then kept so that a usable
                                        // file is not deleted.
                                        realVersion = "";
                                    }
                                } else {
                                    realVersion = "";
                                }
                            }
                            catch (JSONException e) {
                                realVersion = "";
                            }
                            if (!CoroutineUtils.isBlankString(realVersion)) {
                                LanguageManager.removeOldLanguageFiles(context, type, realVersion, typeKey);
                            }
                        } else {
                            // The version is known from the name, so every other version of this
                            // language for this type can be deleted right away.
                            LanguageManager.removeOldLanguageFiles(context, type, targetVersion, typeKey);
                        }
                        ClientSettings.setDownloadFlag(typeKey + "_" + type, false);
                    }
                });
            }
            catch (Exception e) {
                FileUtil.deleteFile(targetFile);
                String[] dataOptions = new String[]{"DownloadErrMsg", e.getMessage()};
                RecordService.getInstance().recordEvent(4, "MultiLanException", dataOptions);
                ClientSettings.setDownloadFlag(typeKey + "_" + type, true);
            }
        }
    }

    /**
     * For each type it requests the customer language and, unless that is already English, English
     * as a fallback. The version comes from the client config's multiLangVer, then the doc
     * config's, else "". downloadLanguage turns a blank version into the placeholder, so a blank
     * here means "any cached version is fine".
     */
    public static void updateLanguages(Context context) {
        String language = ToygerConfig.getInstance().getCustomerLan();
        for (String type : LanguageManager.getLanguageList(context)) {
            AndroidClientConfig androidClientConfig = ToygerConfig.getInstance().getAndroidClientConfig();
            Coll coll = androidClientConfig == null ? null : androidClientConfig.getColl();
            String appVersion = coll != null ? coll.multiLangVer : null;
            if (TextUtils.isEmpty((CharSequence)appVersion)) {
                AndroidDocConfig androidDocConfig = ToygerConfig.getInstance().getDocConfig();
                if (androidDocConfig != null) {
                    Coll coll2 = androidDocConfig.getColl();
                    appVersion = coll2 != null ? coll2.multiLangVer : "";
                } else {
                    appVersion = "";
                }
            }
            LanguageManager.downloadLanguage(context, appVersion, language, type);
            if ("en".equals((Object)language)) continue;
            LanguageManager.downloadLanguage(context, appVersion, "en", type);
        }
    }

    /**
     * Deletes cached files whose parsed language code equals the upper-cased type but whose
     * version differs from the given one. For example, keeping v2 of EN deletes
     * DTF_FACE_EN_v1.json and keeps DTF_FACE_EN_v2.json and DTF_FACE_JA_v1.json.
     */
    public static void removeOldLanguageFiles(Context context, String type, String version, String typeKey) {
        if (context != null) {
            File languageFile = new File(context.getCacheDir(), "/dtf/lang/");
            File[] languageFiles = languageFile.listFiles();
            if (languageFiles != null) {
                for (File file : languageFiles) {
                    String name = file.getName();
                    String fileVersion = LanguageManager.parseVersionFromName(name);
                    String fileType = LanguageManager.parseLanguageCode(name, typeKey);
                    if (!type.toUpperCase().equals((Object)fileType) || fileVersion.equals((Object)version)) continue;
                    FileUtil.deleteFile(file);
                }
            }
        }
    }

    /**
     * Copies one JSON file into strings, adding the type prefix. Nested objects are flattened one
     * level and the parent key is dropped. For example {"title":"Hi","tips":{"ok":"Got it"}} with
     * prefix FACE gives FACE_title and FACE_ok. Deeper objects are stored whole as values.
     */
    public static void flattenInto(JSONObject source, String prefix) {
        for (String key : source.keySet()) {
            Object value = source.get(key);
            if (value instanceof JSONObject) {
                JSONObject child = (JSONObject)value;
                if (strings == null) continue;
                for (Map.Entry entry : child.getInnerMap().entrySet()) {
                    strings.put(prefix + "_" + (String)entry.getKey(), entry.getValue());
                }
                continue;
            }
            strings.put(prefix + "_" + key, value);
        }
    }

    /**
     * Strips the "DTF_<typeKey>_" prefix and returns what lies before the last underscore. For
     * example "DTF_FACE_EN_v2.json" with FACE becomes "EN_v2.json" and then "EN". It returns ""
     * when the name lacks typeKey or has no underscore after the strip.
     */
    public static String parseLanguageCode(String fileName, String typeKey) {
        if (fileName.contains((CharSequence)typeKey)) {
            String t = fileName.replace((CharSequence)("DTF_" + typeKey + "_"), (CharSequence)"");
            if (t.lastIndexOf("_") > 0) {
                return t.substring(0, t.lastIndexOf("_"));
            }
        }
        return "";
    }

    /**
     * Takes the text between the last underscore and the last dot. In "DTF_FACE_EN_v2.json" the
     * last dot is at 14 and the last underscore at 11, so the result is "v2". A name without a dot
     * throws inside substring, which is logged and yields "".
     */
    public static String parseVersionFromName(String language) {
        try {
            String lastStr = language.substring(0, language.lastIndexOf("."));
            return lastStr.substring(language.lastIndexOf("_") + 1);
        }
        catch (StringIndexOutOfBoundsException e) {
            String[] dataOptions = new String[]{"errMsg", RecordService.getStackTraceString(e)};
            RecordService.getInstance().recordEvent(4, "MultiLanException", dataOptions);
            return "";
        }
    }

    /**
     * Returns the version of the first cached file for this type and language, in listFiles order,
     * or "" when there is none.
     */
    public static String findLanguageVersion(Context context, String myLanguage, String typeKey) {
        if (context == null) {
            return "";
        }
        File languageFile = new File(context.getCacheDir(), "/dtf/lang/");
        File[] languageFiles = languageFile.listFiles();
        if (languageFiles != null) {
            for (File file : languageFiles) {
                String name = file.getName();
                String type = LanguageManager.parseLanguageCode(name, typeKey);
                if (!myLanguage.toUpperCase().equals((Object)type)) continue;
                return LanguageManager.parseVersionFromName(name);
            }
        }
        return "";
    }

    /**
     * A real version requires that exact file to exist. A blank or placeholder version is
     * satisfied by any cached version of that language for the type.
     */
    public static boolean hasLanguageFile(Context context, String version, String type, String typeKey) {
        if (context == null) {
            return false;
        }
        if (!CoroutineUtils.isBlankString(version) && !"v000000".equals(version)) {
            File langFile = new File(context.getCacheDir() + "/dtf/lang/", "DTF_" + typeKey + "_" + type.toUpperCase() + "_" + version + ".json");
            return langFile.exists();
        }
        File langDir = new File(context.getCacheDir() + "/dtf/lang/");
        if (!langDir.exists()) {
            return false;
        }
        File[] files = langDir.listFiles();
        if (files != null) {
            for (File f : files) {
                String name = f.getName();
                String language = LanguageManager.parseLanguageCode(name, typeKey);
                if (!language.equals((Object)type.toUpperCase())) continue;
                return true;
            }
        }
        return false;
    }

    /**
     * Starts downloads at startup without a version, so any cached file counts as present. A
     * language is fetched again when its file is missing or when an earlier download left its
     * retry flag set. English is only fetched when missing.
     */
    public static void preloadLanguages(Context context) {
        String language = ToygerConfig.getInstance().getCustomerLan();
        for (String type : LanguageManager.getLanguageList(context)) {
            // Same key that downloadLanguage passes to setDownloadFlag: typeKey, underscore,
            // language.
            String flagKey = type + "_" + language;
            SharedPreferences preferences = ClientSettings.preferences;
            boolean retry = false;
            if (preferences != null && flagKey != null) {
                retry = preferences.getBoolean(flagKey, false);
            }
            if (retry || !LanguageManager.hasLanguageFile(context, null, language, type)) {
                LanguageManager.downloadLanguage(context, "v000000", language, type);
            }
            if (LanguageManager.hasLanguageFile(context, null, "en", type)) continue;
            LanguageManager.downloadLanguage(context, "v000000", "en", type);
        }
    }

    /**
     * Reads the whole file as UTF-8 JSON. A missing file or any read or parse error gives an empty
     * JSONObject, so callers never receive null.
     */
    public static JSONObject readJsonFile(File f) {
        try {
            if (f.exists()) {
                InputStream fis = new FileInputStream(f);
                JSONObject jsonObject = JSON.parseObject(new String(fis.readAllBytes(), StandardCharsets.UTF_8));
                fis.close();
                return jsonObject;
            }
        }
        catch (Exception e) {
            String[] dataOptions = new String[]{"errMsg", RecordService.getStackTraceString(e)};
            RecordService.getInstance().recordEvent(4, "MultiLanException", dataOptions);
        }
        return new JSONObject();
    }

    /**
     * Looks up the dynamic strings first, then the resource id. Loading happens only while strings
     * is null. Since the map is created right away, a failed or partial load is not retried later
     * in the process. An id of -1 means no resource fallback, and "" is returned.
     */
    public static String getLocalizedString(Context context, int id, String key) {
        if (!TextUtils.isEmpty(key)) {
            HashMap loadedStrings = strings;
            if (loadedStrings == null) {
                synchronized (LanguageManager.class) {
                    if (strings == null) {
                        strings = new HashMap<>();
                    }
                }
                String language = ToygerConfig.getInstance().getCustomerLan();
                Iterator<String> iterator = LanguageManager.getLanguageList(context).iterator();
                // every type needs a cached file, falling back to English where the customer language is missing
                boolean allFound;
                // Once a type lacks the customer language, language switches to "en" for this and
                // every later type. All types are then loaded from the same language.
                while (true) {
                    if (!iterator.hasNext()) {
                        allFound = true;
                        break;
                    }
                    String type = iterator.next();
                    String version = LanguageManager.findLanguageVersion(context, language, type);
                    if (CoroutineUtils.isBlankString(version)) {
                        language = "en";
                        version = LanguageManager.findLanguageVersion(context, "en", type);
                    }
                    if (CoroutineUtils.isBlankString(version)) {
                        allFound = false;
                        break;
                    }
                }
                new JSONObject();
                // Nothing is loaded unless every type has a file in the chosen language, which
                // avoids mixing sets of types.
                if (allFound && context != null) {
                    for (String type : LanguageManager.getLanguageList(context)) {
                        try {
                            String version = LanguageManager.findLanguageVersion(context, language, type);
                            LanguageManager.flattenInto(LanguageManager.readJsonFile(new File(context.getCacheDir() + "/dtf/lang/",
                                    "DTF_" + type + "_" + language.toUpperCase() + "_" + version + ".json")), type);
                        }
                        catch (JSONException e) {
                        }
                    }
                }
            }
            HashMap currentStrings = strings;
            if (currentStrings != null && currentStrings.containsKey(key)) {
                try {
                    return strings.get(key).toString();
                }
                catch (JSONException e) {
                }
            }
        }
        // Resource fallback. The locale Resources are built once when the customer language
        // differs from Locale.getDefault().getLanguage(). For example, "zh-TW" on a device whose
        // language is "zh" still differs, and becomes Locale("zh", "TW").
        if (id != -1) {
            if (!useDefaultResources && resources == null) {
                String customerLanguage = ToygerConfig.getInstance().getCustomerLan();
                if (customerLanguage != null && !customerLanguage.equals(Locale.getDefault().getLanguage())) {
                    String localeLanguage = ToygerConfig.getInstance().getCustomerLan();
                    Resources localized = null;
                    if (context != null) {
                        try {
                            String region;
                            if (localeLanguage.contains("-")) {
                                String[] parts = localeLanguage.split("-");
                                localeLanguage = parts[0];
                                region = parts[1];
                            } else {
                                region = "";
                            }
                            RecordService.getInstance().recordEvent(4, "zimLan", "status", "create", "lan", localeLanguage, "region", region);
                            Configuration configuration = new Configuration(context.getResources().getConfiguration());
                            configuration.setLocale(new Locale(localeLanguage, region));
                            localized = context.createConfigurationContext(configuration).getResources();
                        }
                        catch (Throwable e) {
                        }
                    }
                    resources = localized;
                } else {
                    useDefaultResources = true;
                }
            }
            if (useDefaultResources) {
                return ResourceHelper.getStringResource(context, id);
            }
            Resources localizedResources = resources;
            if (localizedResources == null) {
                return "";
            }
            return localizedResources.getString(id);
        }
        return "";
    }

    /**
     * Values in overrides take precedence over both the downloaded strings and the resources.
     */
    public static String getStringOrOverride(Context context, int id, String key) {
        HashMap currentOverrides = overrides;
        if (currentOverrides != null && currentOverrides.containsKey((Object)key)) {
            return String.valueOf(overrides.get((Object)key));
        }
        return LanguageManager.getLocalizedString(context, id, key);
    }

    /**
     * Double-checked initialization under the class lock. With no usable context, or an error
     * reading the array, an empty list is cached and never re-read.
     */
    public static List<String> getLanguageList(Context context) {
        if (languageTypes == null) {
            synchronized (LanguageManager.class) {
                if (languageTypes == null) {
                    String[] languageArray;
                    Context activity = context;
                    if (activity == null) {
                        activity = ResourceHelper.currentContext();
                    } else {
                        HashMap idCache = ResourceHelper.idCache;
                    }
                    try {
                        if (activity != null) {
                            languageArray = activity.getResources().getStringArray(R.array.type_list);
                        } else {
                            languageArray = new String[]{};
                        }
                    }
                    catch (Throwable e) {
                        String[] dataOptions = new String[]{"exception", RecordService.getStackTraceString(e)};
                        RecordService.getInstance().recordEvent(4, "ResourceError", dataOptions);
                        languageArray = new String[]{};
                    }
                    languageTypes = Arrays.asList(languageArray);
                }
            }
        }
        return languageTypes;
    }

    /**
     * With a wish config present, overrides are bypassed and only downloaded strings or resources
     * are used.
     */
    public static String getGuideString(Activity activity, int id, String key) {
        String actualKey = "GUIDE_".concat(key);
        if (ToygerConfig.getInstance().getWishConfig() == null) {
            return LanguageManager.getStringOrOverride(activity, id, actualKey);
        }
        return LanguageManager.getLocalizedString(activity, id, actualKey);
    }

    /**
     * Like getGuideString but with the FACE_ prefix; the same wish-config rule decides whether
     * overrides apply.
     */
    public static String getFaceString(Context context, int id, String key) {
        String actualKey = "FACE_".concat(key);
        if (ToygerConfig.getInstance().getWishConfig() == null) {
            return LanguageManager.getStringOrOverride(context, id, actualKey);
        }
        return LanguageManager.getLocalizedString(context, id, actualKey);
    }

    /**
     * Always consults overrides first, under the DOC_ prefix.
     */
    public static String getDocString(Context context, int id, String key) {
        return LanguageManager.getStringOrOverride(context, id, "DOC_".concat(key));
    }

    public static String getNfcString(Context context, int id, String key) {
        return LanguageManager.getStringOrOverride(context, id, "NFC_".concat(key));
    }

    /**
     * Returns true when appLanguage starts with "zh". When appLanguage is empty, it returns true
     * if the device language starts with "zh" or is empty. Any other non-empty appLanguage gives
     * false, whatever the device language.
     */
    public static boolean isChineseLocale() {
        String systemLanguage = Locale.getDefault().getLanguage().toLowerCase(Locale.ENGLISH);
        boolean customerLanguage = appLanguage.startsWith("zh");
        boolean useAppLanguage = systemLanguage.startsWith("zh");
        if (customerLanguage) {
            return true;
        }
        if (!(TextUtils.isEmpty((CharSequence)appLanguage) && useAppLanguage)) {
            if (TextUtils.isEmpty((CharSequence)appLanguage)) {
                if (TextUtils.isEmpty((CharSequence)systemLanguage)) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

}
