/*
 * Stand-in for the Baidu Trace SDK's com.baidu.trace.Trace: which service and which tracked thing
 * (entity) a trace belongs to.
 */
package com.baidu.trace;

public class Trace {
    private final long serviceId;
    private final String entityName;

    public Trace(long serviceId, String entityName) {
        this.serviceId = serviceId;
        this.entityName = entityName;
    }

    public long getServiceId() {
        return serviceId;
    }

    public String getEntityName() {
        return entityName;
    }
}
