// Stand-in for the key server client's managed key object (not served): key block, key value and
// key material, the material given as a hex string.
package com.ibm.tklm.kmip.managedobjects;

public class KMIPKey {

    public static class KeyMaterial {
        private final String hex;

        KeyMaterial(String hex) {
            this.hex = hex;
        }

        public String getValueAsString() {
            return hex;
        }
    }

    public static class KeyValue {
        private final KeyMaterial material;

        KeyValue(KeyMaterial material) {
            this.material = material;
        }

        public KeyMaterial getkeyMaterial() {
            return material;
        }
    }

    public static class KeyBlock {
        private final KeyValue value;

        KeyBlock(KeyValue value) {
            this.value = value;
        }

        public KeyValue getKeyValue() {
            return value;
        }
    }

    private final KeyBlock keyBlock;

    public KMIPKey(String hexMaterial) {
        keyBlock = new KeyBlock(new KeyValue(new KeyMaterial(hexMaterial)));
    }

    public KeyBlock getKeyBlock() {
        return keyBlock;
    }
}
