package com.fendavan.refuel.netbean

//List<List<String>>
class GetDictLink : ArrayList<GetDictLink.GetDictLinkSubList>(){
    class GetDictLinkSubList : ArrayList<String>()

    override fun removeAt(index: Int): GetDictLinkSubList {
        return super.removeAt(index)
    }
}
