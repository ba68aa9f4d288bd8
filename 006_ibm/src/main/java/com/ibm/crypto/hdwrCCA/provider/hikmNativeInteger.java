package com.ibm.crypto.hdwrCCA.provider;

/**
* hikmNativeInteger is a simple integer Object whose value can be changed,
* so it can carry a result back from a call.
*/
class hikmNativeInteger {
   protected int value;

   protected hikmNativeInteger(int value) {
      this.value = value;
   }
   
   protected int getValue() {
      return value;
   }
   
   protected void setValue(int value) {
      this.value = value;
   }

}
