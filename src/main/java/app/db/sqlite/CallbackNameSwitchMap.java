/*
 * Builds a table, once when the class loads, from each FrameworkSQLiteOpenHelper callback name's
 * ordinal to a branch number from 1 to 5, for switching on those names.
 */
package app.db.sqlite;

import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper;

/**
 * 数据库打开回调名称到switch分支序号的映射
 */
public abstract class CallbackNameSwitchMap {
    public static final int[] $SwitchMap$androidx$sqlite$db$framework$FrameworkSQLiteOpenHelper$OpenHelper$CallbackName;

    static {
        // 以枚举序号为下标，记录每个回调名称对应的分支编号
        int[] switchMap = new int[FrameworkSQLiteOpenHelper.OpenHelper.CallbackName.values().length];
        // A constant missing at run time raises NoSuchFieldError; catching it leaves that slot at
        // 0, which matches no branch, instead of failing class loading.
        try {
            switchMap[FrameworkSQLiteOpenHelper.OpenHelper.CallbackName.ON_CONFIGURE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[FrameworkSQLiteOpenHelper.OpenHelper.CallbackName.ON_CREATE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[FrameworkSQLiteOpenHelper.OpenHelper.CallbackName.ON_UPGRADE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[FrameworkSQLiteOpenHelper.OpenHelper.CallbackName.ON_DOWNGRADE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[FrameworkSQLiteOpenHelper.OpenHelper.CallbackName.ON_OPEN.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$androidx$sqlite$db$framework$FrameworkSQLiteOpenHelper$OpenHelper$CallbackName = switchMap;
    }
}
