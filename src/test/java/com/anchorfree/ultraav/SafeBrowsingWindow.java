package com.anchorfree.ultraav;

import android.accessibilityservice.AccessibilityService;
import android.accessibilityservice.AccessibilityServiceInfo;
import android.accessibilityservice.IAccessibilityServiceConnection;
import android.os.Binder;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityInteractionClient;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.IAccessibilityInteractionConnectionCallback;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAccessibilityRecord;
import org.robolectric.util.ReflectionHelpers;

/**
 * Test helper: the system side of an accessibility service. Connects the service the way the
 * system does (a connection id and an IAccessibilityServiceConnection registered with
 * AccessibilityInteractionClient, then onServiceConnected), keeps the service info the service
 * sets, and answers the node look-ups the service makes over the connection from one browser
 * window: a root node and its address bar.
 */
final class SafeBrowsingWindow {
    static final int CONNECTION_ID = 7;
    static final int WINDOW_ID = 3;

    AccessibilityServiceInfo serviceInfo = new AccessibilityServiceInfo();
    private final List<AccessibilityNodeInfo> nodes = new ArrayList<>();
    private String packageName = "";

    final IAccessibilityServiceConnection connection = (IAccessibilityServiceConnection) Proxy.newProxyInstance(
            getClass().getClassLoader(), new Class<?>[] {IAccessibilityServiceConnection.class},
            (proxy, method, args) -> {
                switch (method.getName()) {
                    case "getServiceInfo":
                        return serviceInfo;
                    case "setServiceInfo":
                        serviceInfo = (AccessibilityServiceInfo) args[0];
                        return null;
                    case "findAccessibilityNodeInfosByViewId":
                        List<AccessibilityNodeInfo> found = new ArrayList<>();
                        for (AccessibilityNodeInfo node : nodes) {
                            if (args[2].equals(node.getViewIdResourceName())) {
                                // as it arrives from the other process: unsealed, the client seals it
                                AccessibilityNodeInfo copy = new AccessibilityNodeInfo(node);
                                copy.setSealed(false);
                                found.add(copy);
                            }
                        }
                        ((IAccessibilityInteractionConnectionCallback) args[4])
                                .setFindAccessibilityNodeInfosResult(found, (Integer) args[3]);
                        return new String[] {packageName};
                    case "asBinder":
                        return new Binder();
                    default:
                        Class<?> type = method.getReturnType();
                        if (type == boolean.class) return false;
                        if (type == int.class) return 0;
                        if (type == long.class) return 0L;
                        if (type == float.class) return 0f;
                        return null;
                }
            });

    /** What the system does when the user has enabled the service. */
    void connect(AccessibilityService service) {
        ReflectionHelpers.setField(AccessibilityService.class, service, "mConnectionId", CONNECTION_ID);
        AccessibilityInteractionClient.addConnection(CONNECTION_ID, connection, false);
        ReflectionHelpers.callInstanceMethod(service, "onServiceConnected");
    }

    /**
     * A window-content change of the browser's window whose address bar shows the text; the
     * window's nodes are what the service then finds over the connection.
     */
    AccessibilityEvent contentChanged(String packageName, String addressBarId, String text, boolean focused) {
        this.packageName = packageName;
        nodes.clear();
        AccessibilityNodeInfo root = node(1, packageName, packageName + ":id/content", null, false);
        nodes.add(root);
        nodes.add(node(2, packageName, addressBarId, text, focused));
        AccessibilityEvent event = new AccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED);
        event.setPackageName(packageName);
        event.setWindowId(WINDOW_ID);
        ((ShadowAccessibilityRecord) Shadow.extract(event)).setSourceNode(root);
        return event;
    }

    private static AccessibilityNodeInfo node(int id, String packageName, String viewId, String text, boolean focused) {
        AccessibilityNodeInfo node = new AccessibilityNodeInfo();
        node.setSourceNodeId(AccessibilityNodeInfo.makeNodeId(id, AccessibilityNodeInfo.UNDEFINED_ITEM_ID), WINDOW_ID);
        node.setConnectionId(CONNECTION_ID);
        node.setPackageName(packageName);
        node.setViewIdResourceName(viewId);
        node.setText(text);
        node.setFocused(focused);
        node.setSealed(true);
        return node;
    }
}
