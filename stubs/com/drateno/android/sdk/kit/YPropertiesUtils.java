// Stand-in for the host SDK's settings reader: the basic config is a properties file on the class path.
package com.drateno.android.sdk.kit;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class YPropertiesUtils {
	private static final String BASIC_CONFIG = "/basic_config.properties";
	private static YPropertiesUtils instance;
	private final Properties basicConfig = new Properties();

	public static synchronized YPropertiesUtils getInstance() {
		if (instance == null) {
			instance = new YPropertiesUtils();
		}
		return instance;
	}

	private YPropertiesUtils() {
		try (InputStream in = YPropertiesUtils.class.getResourceAsStream(BASIC_CONFIG)) {
			if (in != null) {
				basicConfig.load(in);
			}
		} catch (IOException e) {
			YLog.e("read " + BASIC_CONFIG, e);
		}
	}

	public String getBasicConfigValue(String key) {
		return basicConfig.getProperty(key);
	}
}
