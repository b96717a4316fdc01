function list = fixedptmset(varargin)
%FIXEDPTMSET Make a fixed modification.
%   LIST = FIXEDPTMSET(LIST, 'residue', R, 'mod', M) appends modification M on amino acid R to
%   LIST, if given.
list = [];
if ~ischar(varargin{1}), list = varargin{1}; varargin(1) = []; end
list = [list; nvpairs(struct('residue', '', 'mod', ''), varargin)];
