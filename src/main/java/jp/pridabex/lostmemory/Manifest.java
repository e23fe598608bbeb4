package jp.pridabex.lostmemory;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="jp.actky.rpg.permission.C2D_MESSAGE";
    }
}
