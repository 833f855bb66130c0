/*
 * Bundles engine creation settings as public mutable fields that callers fill in before handing
 * the object on.
 */
package im.zego.zegoexpress.entity;

import java.util.HashMap;

public class ZegoEngineConfig {

    /**
     * 日志参数对象
     */
    public ZegoLogConfig logConfig;

    /**
     * 高级引擎配置。
     * 用于设定需要特定或高级功能配置时使用。
     */
    public HashMap<String, String> advancedConfig;

    /**
     * 自定义视频远端渲染配置
     */
    public ZegoCustomVideoRenderConfig customVideoRenderConfig;

    /**
     * 自定义视频采集配置
     */
    public ZegoCustomVideoCaptureConfig customVideoCaptureMainConfig;
    /**
     * Counterpart of customVideoCaptureMainConfig; like it, the constructor leaves this null.
     */
    public ZegoCustomVideoCaptureConfig customVideoCaptureAuxConfig;

    /**
     * so 安装路径
     */
    public String soFullPath;

    /**
     * Starts with a fresh ZegoLogConfig and an empty library path rather than null; advancedConfig
     * and the custom render and capture configs stay null until assigned.
     */
    public ZegoEngineConfig()
    {
        this.logConfig = new ZegoLogConfig();
        this.soFullPath = "";
    }

}
