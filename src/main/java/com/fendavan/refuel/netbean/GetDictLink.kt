/*
 * Deserializes a JSON array of string arrays as nested ArrayList subclasses.
 */
package com.fendavan.refuel.netbean

//List<List<String>>
class GetDictLink : ArrayList<GetDictLink.GetDictLinkSubList>(){
    class GetDictLinkSubList : ArrayList<String>()
}
