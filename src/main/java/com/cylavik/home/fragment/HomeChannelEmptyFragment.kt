/*
 * Channel page showing only the FragmentChannelEmptyBinding layout, inflated by the base class.
 */
package com.cylavik.home.fragment

import com.cylavik.home.databinding.FragmentChannelEmptyBinding

class HomeChannelEmptyFragment : BaseChannelFragment<FragmentChannelEmptyBinding>() {
}
