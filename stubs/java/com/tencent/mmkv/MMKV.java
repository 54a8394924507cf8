// Stand-in for Tencent MMKV (a native key-value store, an AAR not served here): the same typed
// get/put calls over one properties file in the app's files folder, written on every put, so what
// is written survives a restart of the app. A store follows the app's files folder when another app
// of the same process (a test's) initializes MMKV anew.
package com.tencent.mmkv;

import android.content.Context;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

public final class MMKV {
  private static File rootDir;
  private File file;
  private final Properties values = new Properties();

  private MMKV(File file) {
    this.file = file;
    load();
  }

  private synchronized Properties values() {
    if (!file.getParentFile().equals(rootDir)) {
      file = new File(rootDir, file.getName());
      values.clear();
      load();
    }
    return values;
  }

  private void load() {
    if (file.exists()) {
      try (InputStream in = new FileInputStream(file)) {
        values.load(in);
      } catch (IOException e) {
        throw new IllegalStateException("Cannot read " + file, e);
      }
    }
  }

  public static String initialize(Context context) {
    rootDir = new File(context.getFilesDir(), "mmkv");
    rootDir.mkdirs();
    return rootDir.getPath();
  }

  public static MMKV defaultMMKV() {
    if (rootDir == null) {
      throw new IllegalStateException("You should Call MMKV.initialize() first.");
    }
    return new MMKV(new File(rootDir, "mmkv.default"));
  }

  public boolean getBoolean(String key, boolean defValue) {
    String value = values().getProperty(key);
    return value == null ? defValue : Boolean.parseBoolean(value);
  }

  public int getInt(String key, int defValue) {
    String value = values().getProperty(key);
    return value == null ? defValue : Integer.parseInt(value);
  }

  public long getLong(String key, long defValue) {
    String value = values().getProperty(key);
    return value == null ? defValue : Long.parseLong(value);
  }

  public String getString(String key, String defValue) {
    return values().getProperty(key, defValue);
  }

  public MMKV putBoolean(String key, boolean value) {
    return put(key, String.valueOf(value));
  }

  public MMKV putInt(String key, int value) {
    return put(key, String.valueOf(value));
  }

  public MMKV putLong(String key, long value) {
    return put(key, String.valueOf(value));
  }

  public MMKV putString(String key, String value) {
    if (value == null) {
      values().remove(key);
      return save();
    }
    return put(key, value);
  }

  private MMKV put(String key, String value) {
    values().setProperty(key, value);
    return save();
  }

  private synchronized MMKV save() {
    try (OutputStream out = new FileOutputStream(file)) {
      values.store(out, null);
    } catch (IOException e) {
      throw new IllegalStateException("Cannot write " + file, e);
    }
    return this;
  }
}
