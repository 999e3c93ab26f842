package app.verify;

import android.content.Context;

import com.veldavan.face.network.APICallback;

import java.util.HashMap;
import java.util.Map;

/**
 * verify 接口
 */
public interface DeviceVerifier {
    /**
     * 初始化秘钥
     */
    void init(Context context, HashMap map);

    /**
     * 初始化设备请求
     */
    boolean initDevice(APICallback callback, Map map);

    /**
     * 验证设备请求
     */
    boolean verifyDevice(HashMap map, APICallback callback);

    /**
     * 验证zim请求
     */
    boolean verifyZim(APICallback callback, Map map);

    /**
     * 上传日志等设备信息
     */
    boolean uploadDeviceInfos(APICallback callback, Map map);

    /**
     * OCR识别后上传信息
     */
    boolean ocrDevice(HashMap map, APICallback callback);

    /**
     * 上传OSS文件
     */
    boolean uploadOss(HashMap map, APICallback callback);
}
