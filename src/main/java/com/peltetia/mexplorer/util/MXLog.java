/*
 * Filters log calls through a global switch and per-category flags, but every enabled branch is
 * empty, so no call writes anything.
 */
package com.peltetia.mexplorer.util;

public class MXLog {
	/**
	 * Master switch checked before any category flag; while it is false, Log and LogMem return
	 * without entering their switches.
	 */
	public static final boolean GLOBAL_LOG_ENABLE = false;
	public static final boolean ACTIVITY_ENABLE = true;
	public static final boolean WEB_SERVICE_ENABLE = true;
	public static final boolean EXCEPTION_ENABLE = true;
	public static final boolean MXSERVICE_ENABLE = true;
	public static final boolean DATABASE_ENABLE = true;
	public static final boolean ASPECTJ_ENABLE = true;
	public static final boolean AUTOMATOR_ENABLE = true;
	public static final boolean API_ENABLE = true;
	public static final boolean MEM_LOG_ENABLE = true;

	public enum LogType {
		General, WebService, Exception, Activity, MXService, Database, AspectJ, Automator, WebView
	}

	public static void Log(LogType type, String message) {
		if (GLOBAL_LOG_ENABLE) {
			switch (type) {
			case General:
				break;
			case WebService:
				if (WEB_SERVICE_ENABLE) {
				}
				break;
			case Exception:
				if (EXCEPTION_ENABLE) {
				}
				break;
			case Activity:
				if (ACTIVITY_ENABLE) {
				}
				break;
			case MXService:
				if (MXSERVICE_ENABLE) {
				}
				break;
			case Database:
				if (DATABASE_ENABLE) {
				}
				break;
			case AspectJ:
				if (ASPECTJ_ENABLE) {
				}
				break;
			case Automator:
				if (AUTOMATOR_ENABLE) {
				}
				break;
			// WebView messages have no flag of their own and are gated by the web service flag.
			case WebView:
				if (WEB_SERVICE_ENABLE) {
				}
				break;
			default:
				break;
			}
		}
	}

	public static void LogMem() {
		if (GLOBAL_LOG_ENABLE) {
			if (MEM_LOG_ENABLE) {
			}
		}
	}
}
