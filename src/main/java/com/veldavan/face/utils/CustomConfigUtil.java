package com.veldavan.face.utils;

public class CustomConfigUtil {
}
