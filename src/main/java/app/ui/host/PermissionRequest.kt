/*
 * Asks the host Activity or Fragment for whichever permissions in a fixed set are not yet granted,
 * then handles the answer that comes back through onRequestPermissionsResult. The request code
 * stored by launch ties that answer to this request, and the pending set shrinks as permissions
 * are granted. The callback runs once nothing is pending, either straight away inside launch or
 * after the result arrives.
 */
package app.ui.host

import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

class PermissionRequest(private val host: HostComponent, private val requestedPermissions: Set<String>) {

    private var requestCode: Int? = null
    /**
     * Set this before calling launch, because launch calls it synchronously when every permission
     * is already granted.
     */
    var callback: (() -> Unit)? = null
    private var pendingPermissions: Set<String> = emptySet()

    fun launch(requestCode: Int): PermissionRequest {
        this.requestCode = requestCode
        val grantedPermissions: MutableSet<String> = requestedPermissions
            .filter { ContextCompat.checkSelfPermission(host.context, it) == PackageManager.PERMISSION_GRANTED }
            .toMutableSet()
        // For example, requesting camera and location with camera already granted leaves only
        // location to ask for.
        val permissionsToRequest = requestedPermissions.toMutableSet().apply { removeAll(grantedPermissions) }

        if (permissionsToRequest.isNotEmpty()) {
            pendingPermissions = permissionsToRequest
            val permissionArray = permissionsToRequest.toTypedArray()
            when (host) {
                is HostComponent.ActivityHost -> {
                    ActivityCompat.requestPermissions((host as HostComponent.ActivityHost).activity, permissionArray, requestCode)
                }

                is HostComponent.FragmentHost -> {
                    (host as HostComponent.FragmentHost).fragment.requestPermissions(permissionArray, requestCode)
                }
            }
        } else {
            callback?.invoke()
        }
        return this
    }

    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Results for other request codes are ignored, as is an empty permissions array, such as
        // one from an interrupted dialog.
        if (this.requestCode != requestCode || permissions.isEmpty()) return

        val grantedPermissions = permissions.filterIndexed { i, _ ->
            grantResults[i] == PackageManager.PERMISSION_GRANTED
        }
        // Only the pending set is reduced, so any denied permission keeps the callback from
        // running.
        pendingPermissions = pendingPermissions - grantedPermissions

        // Denied permissions for which the system no longer shows a rationale
        val permanentlyDeniedPermissions = permissions.filterIndexed { i, permission ->
            grantResults[i] == PackageManager.PERMISSION_DENIED && run {
                when (host) {
                    is HostComponent.ActivityHost -> {
                        // On this Activity branch the check is false below API 23, so every denied
                        // permission there counts as permanently denied.
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                            (host as HostComponent.ActivityHost).activity.shouldShowRequestPermissionRationale(permission)
                    }

                    is HostComponent.FragmentHost -> {
                        (host as HostComponent.FragmentHost).fragment
                            .shouldShowRequestPermissionRationale(permission)
                    }
                }
            }.not()
        }

        if (pendingPermissions.isEmpty()) {
            callback?.invoke()
        } else if (permanentlyDeniedPermissions.isNotEmpty()) {
        }
    }
}
