/*
 * Describes the device for a session and stores it: the factory fills a new object from Build, the
 * display metrics, a CPU frequency file, ActivityManager and StatFs, then inserts it as one row
 * through MXSystemInfoDataSource, opened just for that insert and closed after. Every value is
 * kept as display text.
 */
package com.peltetia.mexplorer.model;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.util.DisplayMetrics;

import com.peltetia.mexplorer.database.MXSystemInfoDataSource;
import com.peltetia.mexplorer.manager.MXApplicationManager;

import java.io.BufferedReader;
import java.io.FileReader;

public class MXSystemInformation {
    static final String CPU_MAX_FREQUENCY_FILE = "/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq";

    public String sessionId;
    public String platform;
    public String osVersion;
    public String osApi;
    public String model;
    public String resolution;
    public String cpu;
    public String cpuFrequency;
    public String totalDiskSpace;
    public String freeDiskSpace;
    public String availableRAM;
    public String totalRAM;

    /**
     * Reads the device's description, then inserts a row on every call.
     */
    public static MXSystemInformation systemInfoWithSession(MXSession mxSession) {
        MXSystemInformation sys = new MXSystemInformation();
        sys.sessionId = mxSession.sessionId;
        sys.getSysInfo(MXApplicationManager.sharedInstance().getApplicationContext());

        MXSystemInfoDataSource systemInfoDataSource = new MXSystemInfoDataSource();
        systemInfoDataSource.open();
        systemInfoDataSource.insert(sys);
        systemInfoDataSource.close();

        return sys;
    }

    /**
     * Sizes are in MB; a value that cannot be read stays null.
     */
    public void getSysInfo(Context context) {
        this.platform = "Android";
        this.osVersion = Build.VERSION.RELEASE;
        this.osApi = String.valueOf(Build.VERSION.SDK_INT);
        this.model = Build.MANUFACTURER + " " + Build.MODEL;
        // The first supported ABI stands for the CPU; an empty list leaves it null.
        this.cpu = Build.SUPPORTED_ABIS.length > 0 ? Build.SUPPORTED_ABIS[0] : null;

        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Width by height in pixels, as the display metrics give them for the current orientation.
        this.resolution = metrics.widthPixels + "x" + metrics.heightPixels;

        try {
            // A missing or unreadable file, an empty file (null line) or non-numeric text all land
            // in the catch below.
            BufferedReader reader = new BufferedReader(new FileReader(CPU_MAX_FREQUENCY_FILE));
            // For example 1804800 kHz becomes 1804 MHz, the division dropping the remainder.
            try {
                // The file holds kHz.
                this.cpuFrequency = (Long.parseLong(reader.readLine().trim()) / 1000) + " MHz";
            } finally {
                reader.close();
            }
        } catch (Exception e) {
            // Many devices do not publish the frequency; it stays null.
        }

        try {
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            // A failure here also skips the disk sizes below, which stay null.
            activityManager.getMemoryInfo(memoryInfo);
            this.availableRAM = toMegaBytes(memoryInfo.availMem);
            this.totalRAM = toMegaBytes(memoryInfo.totalMem);

            // Disk sizes are those of the data partition, as StatFs reports them.
            StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
            this.totalDiskSpace = toMegaBytes(stat.getTotalBytes());
            this.freeDiskSpace = toMegaBytes(stat.getAvailableBytes());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    static String toMegaBytes(long bytes) {
        // Integer division truncates: 3,221,225,472 bytes gives 3072 MB and anything under 1 MB
        // gives 0 MB.
        return (bytes / (1024 * 1024)) + " MB";
    }
}
