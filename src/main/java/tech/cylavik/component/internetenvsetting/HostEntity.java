/*
 * Mutable record of one selectable backend: environment key, display name, host and whether it is
 * the current choice.
 */
package tech.cylavik.component.internetenvsetting;

public class HostEntity {
    public String environment;
    public String host;
    public boolean checked;
    public String name;

    public HostEntity(String environment, String name, String host, boolean checked) {
        this.environment = environment;
        this.name = name;
        this.host = host;
        this.checked = checked;
    }

    public HostEntity(String environment, String name, String host) {
        this(environment, name, host, false);
    }
}
