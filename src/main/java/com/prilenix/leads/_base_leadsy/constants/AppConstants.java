package com.prilenix.leads._base_leadsy.constants;

/**
 * Константы приложения
 */
public interface AppConstants {
    /**
     * Уведомления
     */
    int NOTIFY_ID = 1000002;
    /**
     * Android keys the user's notification settings by channel id, so changing this string creates
     * a new channel with default settings.
     */
    String NOTIFICATION_CHANNEL = "com.prilenix.networks_channel"; //Канал уведомлений

    /**
     * Ссылки
     */
    String LOGIN_WEBSITE_URL = "https://site.example/";
    /**
     * Same address as LOGIN_TERMS_URL; the two are separate constants, so changing one leaves the
     * other as it is.
     */
    String LOGIN_PRIVACY_URL = "https://app.example/get-started"; //Ссылка на политику конфиденциальности
    String LOGIN_TERMS_URL = "https://app.example/get-started"; //Ссылка на условия использования
    String CREATE_CHAT_CHECKED_IMAGE = "https://cdn.example/images/ic_accept.png"; //Чекед при создании чата

    /**
     * Цвет окружности на статической карте
     */
    String STATIC_MAP_CIRCLE_COLOR = "00B9B5";
}
