package com.lorririo.sdk.core;

import androidx.core.content.FileProvider;

/** Shares the receipt files the order sheet writes to the cache (res/xml/lorririo_file_paths.xml). */
public class CoreInitProvider extends FileProvider {
}
