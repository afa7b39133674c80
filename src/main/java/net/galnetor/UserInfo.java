/*
 * Three user attributes, each carrying the key string that getName returns, such as "user_id" for
 * ID.
 */
package net.galnetor;

public enum UserInfo {
    ID("user_id"), PHONE("phone_number"), EMAIL("email_address");

    private String name = "";

    UserInfo(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

}
