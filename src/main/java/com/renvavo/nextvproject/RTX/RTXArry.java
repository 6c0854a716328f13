package com.renvavo.nextvproject.RTX;

import java.util.ArrayList;

public class RTXArry<T extends RTXModle> extends ArrayList<T> {

    public String getDNSUrlByDNSName(String name) {
        // The panel may list a name twice: the first entry wins.
        for (T model : this) {
            if (model.DNSName.equals(name)) {
                return model.DNSUrl;
            }
        }
        return null;
    }
}
