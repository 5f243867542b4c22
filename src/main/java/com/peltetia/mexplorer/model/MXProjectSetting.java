package com.peltetia.mexplorer.model;

/**
 * Base of the settings a project gives its sessions: time types and note types.
 */
public class MXProjectSetting {
}
