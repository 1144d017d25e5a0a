package com.mivinia.gpstracker;

/**
 * Static settings read directly by the service, Filter and Logs.
 */
public class GlobalValues {
    // Автоматическая приостановка записи маршрута при остановки
    // каким-либо способом, например в пробки.
    // Настроечный параметр!!!
    public static boolean AutoStopDetection = false;

    // Путь до БД
    public static String DB_PATH = "";
    // Имя файла БД
    public static String DB_NAME = "";

    // потеря сигнала после таймаута. Если приходит ошибочное событие повтороного
    // сигнала gps
    public static long TimeSignalLoss = 15000;

    // Режим отладки
    public static boolean DEBUG = false;

    // Использование эмулайции данных gps
    public static boolean emulation_data = false;

    // Вычеслять скорость и напрвление самому?
    public static boolean gps_data_calculation = false;

    // Фильтрация точек
    public static boolean enable_filter_point = true;

    // Минимальное число спутников
    protected static int Min_Sattelites = 4;

}
