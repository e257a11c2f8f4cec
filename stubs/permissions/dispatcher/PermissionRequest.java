// Stand-in for the PermissionsDispatcher 3.x runtime (only the androidx 4.x is served): only the members this app calls.
package permissions.dispatcher;

/**
 * A pending permission request shown with its rationale: proceed() asks the system, cancel()
 * gives up.
 */
public interface PermissionRequest {

    void proceed();

    void cancel();
}
