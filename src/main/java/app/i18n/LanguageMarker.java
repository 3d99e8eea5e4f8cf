package app.i18n;

/**
 * 标记接口，无成员。
 */
public interface LanguageMarker {

}
