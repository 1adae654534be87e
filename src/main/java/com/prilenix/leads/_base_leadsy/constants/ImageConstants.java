package com.prilenix.leads._base_leadsy.constants;

/**
 * Интерфейс, содержащий ссылки на изображения из облака
 */
public interface ImageConstants {

    /**
     * Логотип
     */
    String IMG_LOGO =   "https://static.example/WhiteLabel/Site/Web/crm_login_logo.png";
    /**
     * Both logos come from a different host than the other images. Every value in this file is a
     * remote address, so each image needs network access when it is shown.
     */
    String IMG_LOGO_ORG = "https://static.example/WhiteLabel/Site/Web/siteLauncher.png";

    /**
     * Пустые экраны главной активити
     */
    String IMG_CONTENT_CREATE = "https://cdn.example/images/content_empty_own_team.jpg"; //Если организация является организацией пользователя
    String IMG_CONTENT_JOIN = "https://cdn.example/images/content_empty_other_team.jpg"; //Если организация не является организацией пользователя

    /**
     * Общие подключаемые изображения
     */
    String ACTIONBAR_BACK = "https://cdn.example/WhiteLabel/App/Android/actionbar_back.png";  //Стрелочка назад
    /**
     * The Android assets below each spell out the full base path. Moving the folder means editing
     * every constant.
     */
    String ACTIONBAR_CHECK = "https://cdn.example/WhiteLabel/App/Android/actionbar_check.png";  //Галочка
    String ACTIONBAR_CHECK_DISABLED = "https://cdn.example/WhiteLabel/App/Android/actionbar_check_disabled.png";  //Выключенная галочка
    String ACTIONBAR_DELETE = "https://cdn.example/WhiteLabel/App/Android/actionbar_delete.png";  //Удаление
    String ACTIONBAR_EDIT = "https://cdn.example/WhiteLabel/App/Android/actionbar_edit.png";  //Редактирование

    /**
     * Экран обмена
     */
    String EXCHANGE_LOCATION_SETTING = "https://cdn.example/WhiteLabel/App/Android/exchange_location_settings.png";  //Настройка локации
    /**
     * The checked variant exists only for the location setting. The message setting has a single
     * image for both states.
     */
    String EXCHANGE_LOCATION_SETTING_CHECKED = "https://cdn.example/WhiteLabel/App/Android/exchange_location_settings_checked.png";  //Настройка локации при нажатой
    String EXCHANGE_MESSAGE_SETTING = "https://cdn.example/WhiteLabel/App/Android/exchange_message_settings.png";  //Настройка сообщений
    String EXCHANGE_METHOD_OTHER = "https://cdn.example/WhiteLabel/App/Android/exchange_method_other.png";  //Другой способ обмена
    /**
     * The three exchange-method images are separate files, so adding a method needs its own asset
     * and constant.
     */
    String EXCHANGE_METHOD_PROXIMITY = "https://cdn.example/WhiteLabel/App/Android/exchange_method_proximity.png";  //Способ обмена через Proximity
    String EXCHANGE_METHOD_QR = "https://cdn.example/WhiteLabel/App/Android/exchange_method_qr.png";  //Способ обмена через QR

    /**
     * Главный экран
     */
    String HOME_ADD_CARD = "https://cdn.example/WhiteLabel/App/Android/home_add_card.png";  //Добавить визитку
    String HOME_ADD_LANDING = "https://cdn.example/WhiteLabel/App/Android/home_add_landing.png";  //Добавить лендинг

    /**
     * Редактор
     */
    String EDITOR_ADD_AVATAR = "https://cdn.example/WhiteLabel/App/Android/editor_add_avatar.png";  //Добавить аватар
    /**
     * The section images below follow a section_* file name pattern, while the avatar and
     * background images use editor_*.
     */
    String EDITOR_ADD_BACKGROUND = "https://cdn.example/WhiteLabel/App/Android/editor_add_background.png";  //Добавить фоновое фото
    String EDITOR_SECTION_CONTACT_FROM = "https://cdn.example/WhiteLabel/App/Android/section_contact_form.png";  //Секция контакты
    String EDITOR_SECTION_LOCATION = "https://cdn.example/WhiteLabel/App/Android/section_location.png";  //Секция геолокация
    String EDITOR_SECTION_VIDEO = "https://cdn.example/WhiteLabel/App/Android/section_videos.png";  //Секция видео
    String EDITOR_SECTION_LARGE_IMAGE = "https://cdn.example/WhiteLabel/App/Android/section_large_image.png";  //Секция изображение
}
