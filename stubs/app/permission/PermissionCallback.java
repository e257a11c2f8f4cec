// Stand-in for app.permission.PermissionCallback, an outside type of unknown origin (no registry or known library has it): only the member this app calls.
package app.permission;

/**
 * A deferred permission step; execute() carries it out.
 */
public interface PermissionCallback {
    void execute();
}
