/*
 * Holds two shared lambda singletons, assigned in a static block that also reads constants from
 * four other classes between them.
 */
package app.flow.internal;

public abstract class FlowDefaults {

    public static final AlwaysTrueLambda defaultIterator;

    public static final UnitTripleLambda defaultChannel;

    // 依次读取各类的静态字段，以按此顺序触发它们的初始化
    static {
        int flag = DefaultFlag.VALUE;
        defaultIterator = AlwaysTrueLambda.INSTANCE;
        int mode = DefaultMode.VALUE;
        int limit = DefaultLimit.VALUE;
        int code = DefaultCode.VALUE;
        defaultChannel = UnitTripleLambda.INSTANCE;
    }
}
