package com.ixnevex.zmdriver.entity;

/**
 * The app version that api/driver.common/version answers.
 */
@lombok.Data
public class VersionBean {

    private String version, content, enforce, downloadurl, packagesize;
    private long version_code;

}
