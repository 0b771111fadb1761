/*
 * Keeps one ExoPlayer at a time that plays a progressive HTTP video onto a TextureView, and scales
 * that view so the picture fills it with cropping. startPlay either starts at once or, when the
 * view has no surface yet, records the request and starts from the surface callback.
 * startPlayInternal first releases the previous player through stopCurrentPlay, which also clears
 * any pending request. The player listener updates the shared fields (pause flag, URL, position,
 * video size) that the query methods read. HTTP errors whose message contains a redirect status
 * retry the same URL after three seconds.
 */
package com.rentenex.vvdig.manager;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.net.Uri;
import android.view.TextureView;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.video.VideoSize;

/**
 * 视频播放管理器
 * 封装 ExoPlayer，提供完整的视频播放控制功能
 */
public class VideoPlayManager {
    /**
     * Created on the first getInstance call and cleared by onDestroy, after which getInstance
     * builds a new manager.
     */
    private static VideoPlayManager instance;
    private ExoPlayer currentExoPlayer;
    private Context context;
    /**
     * Outlives individual players: toggleMute flips it even with no player, and each new player
     * gets the matching volume in startPlayInternal.
     */
    private boolean isMuted = false;

    // 中心裁剪相关参数
    private VideoSize currentVideoSize;

    // HTTP数据源工厂，支持重定向处理
    private HttpDataSource.Factory httpDataSourceFactory;

    // 支持TextureView的播放方法
    public void startPlayWithTextureView(String videoUrl, TextureView textureView) {
        // 直接调用startPlay方法
        startPlay(videoUrl, textureView);
    }

    // 支持TextureView的replay方法
    public void replayWithTextureView(String videoUrl, TextureView textureView) {
        // 直接调用startPlay方法
        startPlay(videoUrl, textureView);
    }

    // 播放状态管理
    private boolean isPaused = false;
    /**
     * Set only when the player reaches READY, so replay() does nothing until the first video is
     * ready; stopCurrentPlay clears it.
     */
    private String currentVideoUrl;
    /**
     * Cached position in milliseconds; getCurrentPosition returns it only when no player exists,
     * and stopCurrentPlay resets it to 0.
     */
    private long currentPosition = 0;

    // 保存待播放的参数
    private String pendingVideoUrl;
    /**
     * Together with pendingTextureView, decides whether the surface callback may still start the
     * deferred video.
     */
    private boolean isWaitingForSurface = false;

    /**
     * The singleton keeps the application context, not the context it was passed.
     */
    private VideoPlayManager(Context context) {
        this.context = context.getApplicationContext();
        initHttpDataSourceFactory();
    }

    /**
     * The context argument only matters on the first call; later calls return the existing
     * instance and ignore it.
     */
    public static VideoPlayManager getInstance(Context context) {
        if (instance == null) {
            instance = new VideoPlayManager(context);
        }
        return instance;
    }

    /**
     * 初始化HTTP数据源工厂，支持重定向处理
     */
    private void initHttpDataSourceFactory() {
        // One factory is shared by every player this manager builds, through createMediaSource.
        httpDataSourceFactory = new DefaultHttpDataSource.Factory()
                .setAllowCrossProtocolRedirects(true) // 允许跨协议重定向
                .setConnectTimeoutMs(15000) // 连接超时15秒
                .setReadTimeoutMs(30000) // 读取超时30秒
                .setUserAgent("Mozilla/5.0 (Linux; Android 10) AppleWebKit/537.36"); // 补充User-Agent头
    }

    /**
     * A later startPlay on another unavailable view replaces this reference, so the earlier view's
     * callback then fails the identity check and starts nothing.
     */
    private TextureView pendingTextureView;
    /**
     * 开始播放视频，Surface不可用时等待其就绪后再播放
     */
    public void startPlay(String videoUrl, TextureView textureView) {
        // Without an available surface, the request is recorded and the player already running is
        // left untouched until the deferred start calls stopCurrentPlay.
        if (!textureView.isAvailable()) {
            pendingVideoUrl = videoUrl;
            pendingTextureView = textureView;  // 保存TextureView引用
            isWaitingForSurface = true;

            textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
                @Override
                public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                    // stopCurrentPlay clears isWaitingForSurface, so a stop issued before the
                    // surface appears cancels the deferred start.
                    // The listener removes itself after the first available surface, so later size
                    // changes are no longer handled by it.
                    textureView.setSurfaceTextureListener(null);
                    if (isWaitingForSurface && textureView == pendingTextureView) {
                        isWaitingForSurface = false;
                        startPlayInternal(videoUrl, textureView);
                    }
                }

                @Override
                public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
                    if (currentExoPlayer != null && currentVideoSize != null) {
                        applyCenterCrop(textureView, currentVideoSize);
                    }
                }

                @Override
                public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                    // Returning false means the TextureView does not release the SurfaceTexture
                    // itself.
                    return false;
                }

                @Override
                public void onSurfaceTextureUpdated(SurfaceTexture surface) {}
            });
            return;
        }

        startPlayInternal(videoUrl, textureView);
    }

    /**
     * 内部播放方法 - 传递TextureView参数
     */
    private void startPlayInternal(String videoUrl, TextureView textureView) {
        // Releasing first keeps at most one player alive and clears the URL, position, video size
        // and pending request left by the previous start.
        stopCurrentPlay();

        try {
            // With audio-becoming-noisy handling on, ExoPlayer pauses when audio output becomes
            // noisy, such as when headphones are unplugged.
            currentExoPlayer = new ExoPlayer.Builder(context)
                    .setHandleAudioBecomingNoisy(true)
                    .build();

            // 设置视频缩放模式为 CENTER_CROP（从中心裁剪）
            currentExoPlayer.setVideoScalingMode(C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);

            // 配置音频设置
            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.DEFAULT.usage)
                    .setContentType(AudioAttributes.DEFAULT.contentType)
                    .build();
            // Passing true lets the player request and manage audio focus itself.
            currentExoPlayer.setAudioAttributes(audioAttributes, true);

            currentExoPlayer.setVideoTextureView(textureView);

            // 添加播放状态监听器
            currentExoPlayer.addListener(new Player.Listener() {
                // The callbacks capture videoUrl and textureView from this call, so a retry or
                // crop always targets the video and view this player was built for.
                @Override
                public void onPlaybackStateChanged(int playbackState) {
                    switch (playbackState) {
                        case Player.STATE_IDLE:
                            System.out.println("播放器状态: IDLE - 空闲");
                            break;
                        case Player.STATE_BUFFERING:
                            System.out.println("播放器状态: BUFFERING - 缓冲中");
                            break;
                        case Player.STATE_READY:
                            isPaused = false;
                            currentVideoUrl = videoUrl;
                            System.out.println("播放器状态: READY - 开始播放");
                            break;
                        // Resets the cached position, so getCurrentPosition reports 0 once the
                        // player is gone.
                        case Player.STATE_ENDED:
                            isPaused = false;
                            currentPosition = 0;
                            System.out.println("播放器状态: ENDED - 播放完成");
                            break;
                    }
                }

                @Override
                public void onPlayerError(PlaybackException error) {
                    // Any playback error clears the pause flag and cached position before deciding
                    // whether to retry.
                    isPaused = false;
                    currentPosition = 0;
                    String errorMessage = getErrorMessage(error);
                    System.out.println("播放错误: " + errorMessage);

                    // 检查是否是重定向错误
                    if (isRedirectError(error)) {
                        System.out.println("检测到重定向错误，尝试处理重定向");
                        // The retry rebuilds the player through startPlayInternal on the same view
                        // and URL after a delay.
                        handleRedirectError(videoUrl, textureView);
                    } else {
                        error.printStackTrace();
                    }
                }

                @Override
                public void onVideoSizeChanged(VideoSize videoSize) {
                    // Stored for getCurrentVideoSize and for the size-change callback in
                    // startPlay.
                    currentVideoSize = videoSize;

                    // 打印视频尺寸信息
                    System.out.println("视频尺寸: " + videoSize.width + "x" + videoSize.height +
                            ", 像素宽高比: " + videoSize.pixelWidthHeightRatio);

                    if (textureView != null) {
                        applyCenterCrop(textureView, videoSize);
                    }
                }
            });

            // 设置音量
            if (isMuted) {
                currentExoPlayer.setVolume(0f);
            } else {
                currentExoPlayer.setVolume(1f);
            }

            // The order matters: the source is set, then prepare starts loading, and playWhenReady
            // makes playback begin once enough is buffered.
            MediaSource mediaSource = createMediaSource(videoUrl);
            currentExoPlayer.setMediaSource(mediaSource);

            currentExoPlayer.prepare();
            currentExoPlayer.setPlayWhenReady(true);
            System.out.println("开始准备播放: " + videoUrl);

        } catch (Exception e) {
            e.printStackTrace();
            System.out.println("播放异常: " + e.getMessage());
        }
    }

    /**
     * 应用中心裁剪算法 - 传统TextureView实现
     */
    private void applyCenterCrop(TextureView textureView, VideoSize videoSize) {
        // Zero video dimensions are rejected before they can divide below.
        if (textureView == null || videoSize.width == 0 || videoSize.height == 0) {
            return;
        }

        // 1. 计算视频实际的显示宽高比（考虑像素宽高比）
        float videoAspectRatio = (float) videoSize.width / videoSize.height;
        // Example: 1280x720 with pixel ratio 1.0 gives 1.778; non-square pixels change this
        // display ratio.
        videoAspectRatio *= videoSize.pixelWidthHeightRatio;

        // 2. 获取TextureView尺寸
        int viewWidth = textureView.getWidth();
        int viewHeight = textureView.getHeight();

        // A view not yet laid out has zero size, so no scale is applied until a later call.
        if (viewWidth == 0 || viewHeight == 0) {
            return;
        }

        float viewAspectRatio = (float) viewWidth / viewHeight;

        // 3. 计算缩放比例（centerCrop：填充整个视图，可能裁剪）
        float scaleX = 1f;
        float scaleY = 1f;

        // Example: a 1.778 video in a 1080x1920 view (0.5625) is wider, so scaleX = 0.5625 / 1.778
        // ≈ 0.316 and scaleY stays 1.
        if (videoAspectRatio > viewAspectRatio) {
            // 视频比视图更宽，需要裁剪左右
            scaleX = viewAspectRatio / videoAspectRatio;
        } else {
            // 视频比视图更高，需要裁剪上下
            scaleY = videoAspectRatio / viewAspectRatio;
        }

        // 反向缩放以填充整个视图
        scaleX = 1f / scaleX;
        scaleY = 1f / scaleY;

        // View scaling works around the view's pivot, which by default is its centre, so the
        // overflow is split evenly on both sides.
        textureView.setScaleX(scaleX);
        textureView.setScaleY(scaleY);

        System.out.println("TextureView centerCrop缩放: scaleX=" + scaleX + ", scaleY=" + scaleY);
    }

    /**
     * 创建媒体源 - 使用支持重定向的HTTP数据源
     */
    private MediaSource createMediaSource(String videoUrl) {
        // A ProgressiveMediaSource reads a single media file from the URL, not an adaptive stream
        // manifest.
        return new ProgressiveMediaSource.Factory(httpDataSourceFactory)
                .createMediaSource(MediaItem.fromUri(Uri.parse(videoUrl)));
    }

    /**
     * 检查是否是重定向错误
     */
    private boolean isRedirectError(PlaybackException error) {
        // True only for bad-HTTP-status errors whose message contains a 3xx redirect status, e.g.
        // a message with 302 matches and one with 404 does not.
        return error.errorCode == PlaybackException.ERROR_CODE_IO_BAD_HTTP_STATUS &&
                error.getMessage() != null &&
                (error.getMessage().contains("301") || error.getMessage().contains("302") ||
                        error.getMessage().contains("303") || error.getMessage().contains("307") ||
                        error.getMessage().contains("308"));
    }

    /**
     * 处理重定向错误
     */
    private void handleRedirectError(String originalUrl, TextureView textureView) {
        System.out.println("原始URL: " + originalUrl);

        // 稍后重新尝试原URL
        System.out.println("3秒后尝试重新播放...");

        // 延迟3秒后重新尝试
        if (textureView != null) {
            // The retry runs through the view's message queue; nothing is scheduled when
            // textureView is null.
            textureView.postDelayed(() -> {
                // 重新尝试原始URL
                startPlayInternal(originalUrl, textureView);
            }, 3000);
        }
    }

    /**
     * 获取错误信息
     */
    private String getErrorMessage(PlaybackException error) {
        // Used only to build the log line in onPlayerError.
        switch (error.errorCode) {
            case PlaybackException.ERROR_CODE_IO_BAD_HTTP_STATUS:
                return "HTTP错误(" + getHttpStatus(error) + "): " + getHttpStatusMessage(error);
            case PlaybackException.ERROR_CODE_IO_FILE_NOT_FOUND:
                return "视频文件不存在";
            case PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_FAILED:
                return "网络连接失败";
            case PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_TIMEOUT:
                return "网络连接超时";
            case PlaybackException.ERROR_CODE_REMOTE_ERROR:
                return "远程服务器错误";
            case PlaybackException.ERROR_CODE_IO_READ_POSITION_OUT_OF_RANGE:
                return "读取位置超出范围";
            case PlaybackException.ERROR_CODE_BEHIND_LIVE_WINDOW:
                return "直播窗口过期";
            default:
                return "播放错误: " + error.getMessage();
        }
    }

    /**
     * 获取HTTP状态码
     */
    private int getHttpStatus(PlaybackException error) {
        // Returns the first space-separated three-digit token in the cause's message, e.g.
        // "Response code: 404" gives 404, and -1 when there is no such cause or token.
        if (error.getCause() instanceof HttpDataSource.HttpDataSourceException) {
            HttpDataSource.HttpDataSourceException httpException =
                    (HttpDataSource.HttpDataSourceException) error.getCause();
            String message = httpException.getMessage();
            if (message != null) {
                try {
                    String[] parts = message.split(" ");
                    for (String part : parts) {
                        if (part.matches("\\d{3}")) {
                            return Integer.parseInt(part);
                        }
                    }
                } catch (NumberFormatException ignored) {}
            }
        }
        return -1;
    }

    /**
     * 获取HTTP状态码对应的消息
     */
    private String getHttpStatusMessage(PlaybackException error) {
        if (error.getCause() instanceof HttpDataSource.HttpDataSourceException) {
            HttpDataSource.HttpDataSourceException httpException =
                    (HttpDataSource.HttpDataSourceException) error.getCause();
            // This is the cause's raw message and may be null.
            return httpException.getMessage();
        }
        return "未知HTTP状态";
    }

    /**
     * 暂停当前播放
     */
    public void pausePlay() {
        if (currentExoPlayer != null) {
            currentExoPlayer.setPlayWhenReady(false);
            // The position is saved after pausing, so the cached value matches where playback
            // stopped.
            currentPosition = currentExoPlayer.getCurrentPosition();
            isPaused = true;
        }
    }

    /**
     * 恢复播放
     */
    public void resumePlay() {
        // The cached position is not used here; the player resumes from its own current position.
        if (currentExoPlayer != null) {
            currentExoPlayer.setPlayWhenReady(true);
            isPaused = false;
        }
    }

    /**
     * 重新播放当前视频
     */
    public void replay() {
        // Needs a player that has reached READY; if seeking throws, the player is torn down.
        if (currentExoPlayer != null && currentVideoUrl != null) {
            try {
                currentExoPlayer.seekTo(0);
                currentExoPlayer.setPlayWhenReady(true);
                isPaused = false;
                currentPosition = 0;
            } catch (Exception e) {
                e.printStackTrace();
                stopCurrentPlay();
            }
        }
    }

    /**
     * 重新播放指定视频
     */
    public void replay(String videoUrl, TextureView textureView) {
        // Goes through startPlay, so a new player is built even for the same URL.
        startPlay(videoUrl, textureView);
    }

    /**
     * 检查是否正在播放
     */
    public boolean isPlaying() {
        // isPlaying is true only while frames are actually advancing, unlike isPlayWhenReady,
        // which stays true during buffering.
        return currentExoPlayer != null && currentExoPlayer.isPlaying();
    }

    /**
     * 检查播放器是否准备好播放
     */
    public boolean isPlayWhenReady() {
        return currentExoPlayer != null && currentExoPlayer.getPlayWhenReady();
    }

    /**
     * 检查是否处于暂停状态
     */
    public boolean isPaused() {
        // Set by pausePlay and cleared by resume, replay, READY, ENDED, errors and
        // stopCurrentPlay.
        return isPaused;
    }

    /**
     * 获取当前播放位置
     */
    public long getCurrentPosition() {
        if (currentExoPlayer != null) {
            return currentExoPlayer.getCurrentPosition();
        }
        return currentPosition;
    }

    /**
     * 获取视频总时长
     */
    public long getDuration() {
        if (currentExoPlayer != null) {
            // While the length is not yet known, ExoPlayer reports C.TIME_UNSET, not 0.
            return currentExoPlayer.getDuration();
        }
        return 0;
    }

    /**
     * 跳转到指定位置
     */
    public void seekTo(long position) {
        if (currentExoPlayer != null) {
            try {
                currentExoPlayer.seekTo(position);
                // Records the requested position, used only after the player is released.
                currentPosition = position;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 停止当前播放并释放资源
     */
    public void stopCurrentPlay() {
        // The player is stopped, released and dropped before the fields reset; with no player, the
        // call only resets fields.
        if (currentExoPlayer != null) {
            currentExoPlayer.stop();
            currentExoPlayer.release();
            currentExoPlayer = null;
        }
        isPaused = false;
        currentPosition = 0;
        currentVideoUrl = null;
        currentVideoSize = null;
        // Clearing these cancels a deferred start, since the surface callback checks
        // isWaitingForSurface and pendingTextureView.
        isWaitingForSurface = false;
        pendingVideoUrl = null;
        pendingTextureView = null;
    }

    /**
     * 静音切换
     */
    public void toggleMute() {
        isMuted = !isMuted;
        if (currentExoPlayer != null) {
            if (isMuted) {
                currentExoPlayer.setVolume(0f);
            } else {
                currentExoPlayer.setVolume(1f);
            }
        }
    }

    /**
     * 设置播放速度
     */
    public void setPlaybackSpeed(float speed) {
        if (currentExoPlayer != null) {
            // The speed applies only to the current player; the next player from startPlayInternal
            // starts at the default speed.
            currentExoPlayer.setPlaybackSpeed(speed);
        }
    }

    /**
     * 设置循环播放模式
     */
    public void setRepeatMode(int repeatMode) {
        if (currentExoPlayer != null) {
            // Like the speed, the repeat mode is not carried over to the next player.
            currentExoPlayer.setRepeatMode(repeatMode);
        }
    }

    /**
     * 获取当前视频尺寸信息
     */
    public VideoSize getCurrentVideoSize() {
        // Null until the first onVideoSizeChanged and again after stopCurrentPlay.
        return currentVideoSize;
    }

    /**
     * 停止播放并释放单例
     */
    public void onDestroy() {
        // Releases the player and pending request before dropping the singleton and context.
        stopCurrentPlay();
        instance = null;
        context = null;
    }
}
