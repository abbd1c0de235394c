/*
 * Holds the app's custom C2D_MESSAGE permission name as a string constant.
 */
package net.torvinia.hicsa;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="net.netsouls.hicsa.permission.C2D_MESSAGE";
    }
}
