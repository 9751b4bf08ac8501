/*
 * Settings for reward tips, held as strings and parsed where they are used. An on/off switch, a
 * seconds value and three per-scene texts drive TipsUtils.showToast. Two text/delay pairs drive
 * the overlay that TipsUtils.showWindowToast adds for the app-permission and task window styles.
 */
package com.valnevo.locality.reaction.nativeview.adv.entity;

public class TipsWindow {

    //是否开启 0:关 1:开
    private String offon = "0";
    // 秒
    private String show_second;
    // 广告成功VIP播放的
    private String vip_txt;
    // 广告成功激励的
    private String assist_txt;
    // 广告成功皮肤播放的
    private String skin_txt;
    /**
     * Window switch, defaulting to "0" like offon.
     */
    private String offon_window = "0";
    // 触发场景
    private String toast_window_permission;
    // 延迟
    private String toast_window_permission_delayed = "0";
    // 触发场景
    private String toast_window_task;
    // 延迟
    private String toast_window_task_delayed= "0";

    /**
     * showToast acts only when this equals exactly "1". A null value or any other value keeps
     * scene tips off.
     */
    public String getOffon() {
        return offon;
    }

    public void setOffon(String offon) {
        this.offon = offon;
    }

    /**
     * Seconds that set the repeat wait in showToast, which is this value plus three. If it parses
     * to 2, the wait is 1000 * (2 + 3) = 5000 ms.
     */
    public String getShow_second() {
        return show_second;
    }

    public void setShow_second(String show_second) {
        this.show_second = show_second;
    }

    /**
     * Text for the VIP scene; when it is null or empty, that scene shows no toast and schedules no
     * repeat.
     */
    public String getVip_txt() {
        return vip_txt;
    }

    public void setVip_txt(String vip_txt) {
        this.vip_txt = vip_txt;
    }

    /**
     * Text for the ASSIST scene, under the same empty-text rule as the VIP text.
     */
    public String getAssist_txt() {
        return assist_txt;
    }

    public void setAssist_txt(String assist_txt) {
        this.assist_txt = assist_txt;
    }

    public String getSkin_txt() {
        return skin_txt;
    }

    public void setSkin_txt(String skin_txt) {
        this.skin_txt = skin_txt;
    }

    public String getOffon_window() {
        return offon_window;
    }

    public void setOffon_window(String offon_window) {
        this.offon_window = offon_window;
    }

    /**
     * Text for the WINDOW_STYLE_APP overlay; when it is empty, showWindowToast returns before it
     * touches the window.
     */
    public String getToast_window_permission() {
        return toast_window_permission;
    }

    public void setToast_window_permission(String toast_window_permission) {
        this.toast_window_permission = toast_window_permission;
    }

    /**
     * Seconds before the permission overlay turns visible; the default "0" reveals it on the next
     * main-loop pass.
     */
    public String getToast_window_permission_delayed() {
        return toast_window_permission_delayed;
    }

    public void setToast_window_permission_delayed(String toast_window_permission_delayed) {
        this.toast_window_permission_delayed = toast_window_permission_delayed;
    }

    /**
     * Text for the WINDOW_STYLE_TASK overlay, under the same empty-text rule.
     */
    public String getToast_window_task() {
        return toast_window_task;
    }

    public void setToast_window_task(String toast_window_task) {
        this.toast_window_task = toast_window_task;
    }

    /**
     * Delay in seconds for the task overlay, also "0" by default.
     */
    public String getToast_window_task_delayed() {
        return toast_window_task_delayed;
    }

    public void setToast_window_task_delayed(String toast_window_task_delayed) {
        this.toast_window_task_delayed = toast_window_task_delayed;
    }

    /**
     * Lists every field in declaration order with each value quoted; a null field prints as null
     * inside the quotes.
     */
    @Override
    public String toString() {
        return "TipsWindow{" +
                "offon='" + offon + '\'' +
                ", show_second='" + show_second + '\'' +
                ", vip_txt='" + vip_txt + '\'' +
                ", assist_txt='" + assist_txt + '\'' +
                ", skin_txt='" + skin_txt + '\'' +
                ", offon_window='" + offon_window + '\'' +
                ", toast_window_permission='" + toast_window_permission + '\'' +
                ", toast_window_permission_delayed='" + toast_window_permission_delayed + '\'' +
                ", toast_window_task='" + toast_window_task + '\'' +
                ", toast_window_task_delayed='" + toast_window_task_delayed + '\'' +
                '}';
    }
}
